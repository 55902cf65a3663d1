#!/bin/bash
# Stand-in for the app's backend REST API: json-server 0.17.4 serving a copy of a JSON data file
# (made-up data), so that what the app posts (tokens) leaves the file itself as it is.
# Usage: stubs/server.sh [port (3000)] [data file (stubs/db.json)]
set -euo pipefail
dir=$(cd "$(dirname "$0")" && pwd)
port=${1:-3000}
data=$(mktemp --suffix=.json)
cp "${2:-$dir/db.json}" "$data"
exec node "$dir/node_modules/json-server/lib/cli/bin.js" --host 127.0.0.1 --port "$port" --quiet "$data"
