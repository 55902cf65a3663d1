#!/bin/bash
# Starts the backend stand-in (stubs/server.sh) and the app in Robolectric, its host here, and prints
# what the main screen shows.
set -euo pipefail
cd "$(dirname "$0")"
[ -d stubs/node_modules ] || npm ci --prefix stubs --no-audit --no-fund
bash stubs/server.sh 3000 &
trap 'kill $!' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
