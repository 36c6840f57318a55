#!/usr/bin/env bash
# The stand-in API server (stubs/server/ApiServer.java) on https://localhost:443/api/v1/.
#   keystore  makes target/api-server/server.p12 (key + certificate for localhost and 127.0.0.1) and
#             truststore.p12 (that certificate, for the test JVM) with keytool, if missing
#   start     keystore, then runs the server in the background (pid in target/api-server/server.pid,
#             output in server.log) and returns once it listens
#   stop      ends the server started by start
#   run       keystore, then runs the server in the foreground (mvn runs this one async)
#   wait      returns once the port listens (fails after 30 s)
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
DIR="$BASE/target/api-server"
PORT=443
PASS=changeit
KEYSTORE="$DIR/server.p12"
TRUSTSTORE="$DIR/truststore.p12"
PIDFILE="$DIR/server.pid"

kt() {
  keytool "$@" > "$DIR/keytool.log" 2>&1 || { cat "$DIR/keytool.log" >&2; exit 1; }
}

keystore() {
  [ -f "$KEYSTORE" ] && [ -f "$TRUSTSTORE" ] && return 0
  mkdir -p "$DIR"
  rm -f "$KEYSTORE" "$TRUSTSTORE" "$DIR/server.crt"
  kt -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 \
    -keystore "$KEYSTORE" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
  kt -exportcert -rfc -alias localhost -keystore "$KEYSTORE" -storetype PKCS12 -storepass "$PASS" \
    -file "$DIR/server.crt"
  kt -importcert -noprompt -alias localhost -file "$DIR/server.crt" \
    -keystore "$TRUSTSTORE" -storetype PKCS12 -storepass "$PASS"
}

listening() {
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null
}

wait_listening() {  # [pid]: fail early when that process ends
  for _ in $(seq 300); do
    listening && return 0
    if [ -n "${1:-}" ] && ! kill -0 "$1" 2>/dev/null; then break; fi
    sleep 0.1
  done
  echo "[api-server] nothing listens on port $PORT" >&2
  return 1
}

server_cmd=(java "$BASE/stubs/server/ApiServer.java" "$PORT" "$KEYSTORE" "$PASS" "$BASE/stubs/server/prefixes.csv")

case "${1:-}" in
  keystore) keystore ;;
  run) keystore; exec "${server_cmd[@]}" ;;
  wait) wait_listening ;;
  start)
    keystore
    if listening; then echo "[api-server] port $PORT already in use" >&2; exit 1; fi
    nohup "${server_cmd[@]}" > "$DIR/server.log" 2>&1 &
    echo $! > "$PIDFILE"
    wait_listening $!
    ;;
  stop)
    if [ -f "$PIDFILE" ]; then
      pid="$(cat "$PIDFILE")"
      kill "$pid" 2>/dev/null || true
      for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
      rm -f "$PIDFILE"
    fi
    ;;
  *) echo "usage: $0 keystore|start|stop|run|wait" >&2; exit 2 ;;
esac
