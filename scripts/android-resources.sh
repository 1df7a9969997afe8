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
