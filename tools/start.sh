#!/bin/bash
# Starts the stand-in seller API on a free local port, then the app under Robolectric against it
# (src/test/java/net/zenvevik/oveit/StartHost.java), and stops the server when that ends.
# Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
out=target/start-server.out
java stubs/server/SellerApiServer.java 0 > "$out" 2> target/start-server.log &
server=$!
trap 'kill "$server" 2> /dev/null || true' EXIT

url=
for _ in $(seq 150); do
    url=$(sed -n '1s/^listening on //p' "$out")
    [ -n "$url" ] && break
    kill -0 "$server" 2> /dev/null || { cat target/start-server.log >&2; exit 1; }
    sleep 0.2
done
[ -n "$url" ] || { echo "the server did not start" >&2; exit 1; }
echo "Seller API (stand-in) at $url"

mvn -B -q test -Dtest=StartHost -Dapi.base.url="$url" "$@"
