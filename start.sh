#!/bin/bash
# Starts the program: the store backend and size advisor replacements on this machine (ports 8089
# and 8091, the app's settings), then the app from SplashActivity under Robolectric, printing each
# screen it reaches.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >/dev/null
java -cp "target/test-classes:target/classes:$(cat target/test.classpath)" backend.StoreBackend 8089 &
backend=$!
trap 'kill $backend' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=StartApp -DtrimStackTrace=false
