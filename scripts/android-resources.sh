#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and
# makes R for the app and every library package (and target/resources.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # Four text fixes for Debian's aapt (shared/BUILD-NOTES.md).
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<attr ([^>]*?)format="[^"]*"\s*([^>]*name="android:[^"]*")/<attr $1$2/g;
        s/<attr ([^>]*name="android:[^"]*"[^>]*?)\s*format="[^"]*"/<attr $1/g;
        s/<attr name="android:lStar"\s*\/>//g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    dest=$t/classes; case "$d" in *androidx.test.*) dest=$t/test-classes;; esac
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $dest
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# core's ColorStateListInflaterCompat reads both lStar fields; aapt made only one.
find $t/generated-sources/r -name R.java -exec perl -pi -e \
  's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)$/$1 public static final int ColorStateListItem_android_lStar=$3;/' {} +
# The app's servers run here as stubs/…/stubserver/StubServer (README): once, a self-signed
# certificate for every host the code calls, a trust store holding it and a hosts file naming them,
# all three given to the tests by surefire's argLine. Re-made when the host list changes.
hosts="localhost api.example mail-relay.example servicos.example services.example apps-host.example media.example radio-stream.example"
if [ ! -f $t/stub-truststore.p12 ] || [ "$(cat $t/stub-hosts 2>/dev/null)" != "$(printf '127.0.0.1 %s\n' $hosts)" ]; then
  kt=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
  rm -f $t/stub-server.p12 $t/stub-truststore.p12 $t/stub-server.crt
  $kt -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" \
    -ext "SAN=$(printf 'dns:%s,' $hosts)ip:127.0.0.1" -keystore $t/stub-server.p12 -storetype PKCS12 \
    -storepass stubpass -keypass stubpass
  $kt -exportcert -rfc -alias stub-server -keystore $t/stub-server.p12 -storepass stubpass -file $t/stub-server.crt
  $kt -importcert -noprompt -alias stub-server -file $t/stub-server.crt -keystore $t/stub-truststore.p12 \
    -storetype PKCS12 -storepass stubpass
  printf '127.0.0.1 %s\n' $hosts > $t/stub-hosts
fi
