#!/bin/sh
# Run by Maven: unpacks the .aar files in target/aar into target/classes, runs aapt over the
# app's and their resources, and adds the tracks to the .ap_ uncompressed (aapt -A refuses
# their names).
set -e
top=$PWD
res="-S src/main/res"
pkgs=""
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$top/$aar")
  if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "$top/$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/testepmedia.ap_ --extra-packages "${pkgs#:}"
jar u0Mf target/testepmedia.ap_ -C src/main assets
