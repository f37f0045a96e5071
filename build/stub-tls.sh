#!/usr/bin/env bash
# Build step: makes the replacement server's TLS key pair for every host named in stubs/hosts, and a trust store
# holding its certificate, which the test and start JVMs are given (javax.net.ssl.trustStore).
set -euo pipefail
D=target/stub-tls
[ -f $D/truststore.p12 ] && [ $D/truststore.p12 -nt stubs/hosts ] && exit 0
rm -rf $D && mkdir -p $D
SAN=$(awk '!/^#/ && NF > 1 {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
keytool -genkeypair -keystore $D/server.p12 -storetype PKCS12 -storepass changeit -alias server -keyalg RSA \
    -keysize 2048 -validity 3650 -dname CN=portal.example -ext "SAN=$SAN"
keytool -exportcert -keystore $D/server.p12 -storepass changeit -alias server -file $D/server.crt
keytool -importcert -noprompt -keystore $D/truststore.p12 -storetype PKCS12 -storepass changeit -alias server \
    -file $D/server.crt
