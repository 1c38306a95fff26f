#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes into target/classes, and has
# aapt build R (the app's and the AARs') and the resource table from src/main/res and the AARs' res.
set -euo pipefail
framework="$1"
t=target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$(realpath "../../../$aar")")
    if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && jar xf "$(realpath "../../$d/classes.jar")"); fi
    # this aapt does not know the short form <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
for aar in "$t"/test-aars/*.aar; do
  if [ ! -f "$t/test-aars/monitor-classes.jar" ]; then (cd "$t/test-aars" && jar xf "$(basename "$aar")" classes.jar && mv classes.jar monitor-classes.jar); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$t/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" -F "$t/classes/resources.ap_"
