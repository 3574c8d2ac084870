#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (main ones in target/classes, test ones in
# target/aars/test-classes for surefire) and runs Debian's aapt over the app's resources and the AARs':
# R.java for the app and every library package, and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
rm -rf "$aars/unpacked" "$aars/test-classes"
mkdir -p "$aars/unpacked" "$aars/test-classes" "$target/classes" "$target/generated-sources/r" "$target/android"
res=() packages=()
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/unpacked/$name
  unzip -qo "$aar" -d "$dir"
  case "$aar" in */test/*) classes=$aars/test-classes ;; *) classes=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # GraphView's classes go in through the antrun step, once its support-v4 calls are renamed.
    [ -f "$jar" ] && [ "$jar" != "$aars/unpacked/graphview-4.2.2/classes.jar" ] || continue
    unzip -qo "$jar" -d "$classes"
  done
  [ "$classes" = "$target/classes" ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" -S "$base/stubs/res" "${res[@]}" \
  --custom-package com.galvarix.abel.proyectocivil --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
