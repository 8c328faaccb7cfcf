#!/bin/sh
# Unpacks the AARs given after the base directory, puts their classes on the class path and makes
# R and the resource APK with Debian's aapt.
set -e
cd "$1"; shift
rm -rf target/aar; mkdir -p target/aar target/classes target/r
pkgs=""; res=""
for aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id /<item type="id" /' \
    -e 's/format="[^"]*" name="android:/name="android:/g' -e 's/"@id\//"@+id\//g' {} +
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = androidx.cardview ] || pkgs="$pkgs:$p"
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk \
  --extra-packages "${pkgs#:}"
