#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and runs Debian's aapt once: R for the app (and for each library
# package whose code reads its own R, and for com.zdwx.pedometer.counter, the R package some sources import) and the
# resource package Robolectric loads. Usage: aapt.sh <target dir>
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
A=$T/aar
for kind in main test; do
  mkdir -p "$A/unpacked/$kind"
  for f in "$A/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d=$A/unpacked/$kind/$(basename "$f" .aar)
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
  done
done
res=() pkgs=()
for d in "$A"/unpacked/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 reads neither <id name=".."/> in values, format= on android: attrs, nor "@id/" that is not declared.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
gen=$T/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$T/aapt"
extra=$(IFS=:; echo "${pkgs[*]}"):com.zdwx.pedometer.counter
# aapt's API-29 framework-res can't name the foreground service type "health" (API 34): its copy goes without.
sed 's/ android:foregroundServiceType="[a-zA-Z|]*"//' "$B/src/main/AndroidManifest.xml" > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/aapt/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F "$T/aapt/resources.ap_"
