#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied every AAR
# dependency to target/aar-files/<scope>/. Needs: aapt, android-framework-res (apt), unzip, perl.
#  1. unzips the AARs; classes.jar (+ libs/*.jar) go to target/classes (test-scope AARs: target/test-classes)
#     so kapt, kotlinc, javac and surefire all see them;
#  2. aapt (v1) compiles src/main/res + every AAR res/ against API-29 framework-res.apk into target/resources.ap_,
#     writing R.java for the app package and (--extra-packages) for every AAR package;
#  3. writes com/android/tools/test_config.properties (test classpath) pointing Robolectric at resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
ASSETS=$PWD/src/main/assets; [ -d "$ASSETS" ] || ASSETS=$B/empty-assets
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
GEN=$B/generated-sources/r
# target/classes is rebuilt each run: stale app classes there would make Dagger skip regenerating
# e.g. App_MembersInjector, which maven-compiler-plugin's incremental cleanup then deletes.
rm -rf "$GEN" "$B/classes" "$B/aars" "$B/res-staged"
mkdir -p "$GEN" "$B/classes" "$B/test-classes/com/android/tools" "$B/empty-assets"

# kapt resolves annotationProcessorPaths transitively with no exclusions: dagger-android-processor ->
# dagger-android-jarimpl -> dagger-lint-aar:jar, which exists only as .aar. Serve an empty jar from the
# file repository declared in the pom (id aar-stubs).
STUB=$B/stub-repo/com/google/dagger/dagger-lint-aar/2.28.3
mkdir -p "$STUB"
printf 'PK\005\006\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000' > "$STUB/dagger-lint-aar-2.28.3.jar"

for f in "$B"/aar-files/*/*.aar; do
  d=$B/aars/$(basename "$(dirname "$f")")/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
done

# aapt2-only syntax in AAR values -> aapt1 syntax:
#  <id name="x"/> -> <item type="id" name="x"/>          (lifecycle-viewmodel 2.3.1)
#  <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (constraintlayout 2.0.4)
find "$B/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

res=(); pkgs=()
for d in "$B"/aars/*/*/; do
  case "$d" in "$B"/aars/test/*) dest=$B/test-classes ;; *) dest=$B/classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  [ "$dest" = "$B/test-classes" ] && continue
  hasres=; [ -n "$(ls -A "$d"res 2>/dev/null)" ] && hasres=1
  [ -n "$hasres" ] && res+=(-S "${d}res")
  # library code references its own R (not shipped in the AAR): generate it for every AAR with symbols
  if [ -n "$hasres" ] || [ -s "$d"R.txt ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done

# aapt1 has no "navigation" resource type: stage app res with res/navigation -> res/xml, @navigation/ -> @xml/
STAGE=$B/res-staged
cp -r src/main/res "$STAGE"
navs=()
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"
  for f in "$STAGE"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/xml/"; done
  rmdir "$STAGE/navigation"
  grep -rl '@navigation/' "$STAGE" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" \
  -S "$STAGE" "${res[@]}" \
  -A "$ASSETS" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$B/resources.ap_"

# strip the javadoc aapt writes into R.java (~80% of 60 MB)
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*.*?\*/##gs'

# keep R.navigation.<name> usable from code, as an alias of R.xml.<name>
if [ ${#navs[@]} -gt 0 ]; then
  R=$GEN/${APP_PKG//.//}/R.java
  sed -i '$ d' "$R"   # drop the final "}"
  { echo "    public static final class navigation {"
    for n in "${navs[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } >> "$R"
fi

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
echo "aapt: $((${#res[@]} / 2)) AAR res dirs, $(find "$GEN" -name R.java | wc -l) R.java files"
