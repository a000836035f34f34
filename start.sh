#!/usr/bin/env bash
# Starts the app: the printer stand-in (stubs/PrinterStandIn.java) on 127.0.0.1, then MainActivity
# under Robolectric, connected to it; the main screen is saved as target/main-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
port="${PRINTER_PORT:-9100}"
java stubs/PrinterStandIn.java "$port" &
stand_in=$!
trap 'kill $stand_in' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do
  kill -0 $stand_in
  sleep 0.2
done
mvn -q -B test -Dtest=LaunchApp -Dprinter.port="$port"
