#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes into the class folders) and runs Debian's aapt once
# to make R for the app and every AAR package, and the resources apk Robolectric loads.
# Args: the build folder, framework-res.apk.
set -euo pipefail
out=$1; framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$out/aars" "$out/classes" "$out/test-aar-classes" "$out/generated-sources/aapt"
tr ':' '\n' < "$out/aar-main.txt" | sed '/^$/d' | sort -u > "$out/aar-main.list"
tr ':' '\n' < "$out/aar-test.txt" | sed '/^$/d' | sort -u | comm -23 - "$out/aar-main.list" > "$out/aar-test.list"
res=(-S src/main/res); pkgs=()
unpack() { # aar, class folder
  local name dir
  name=$(echo "$1" | sed 's#.*/repository/##; s#/#_#g')
  dir="$out/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
}
while read -r aar; do unpack "$aar" "$out/classes"; done < "$out/aar-main.list"
while read -r aar; do unpack "$aar" "$out/test-aar-classes"; done < "$out/aar-test.list"
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
assets=()
if [ -d src/main/assets ] && [ -n "$(ls -A src/main/assets)" ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/aapt" "${extra[@]}" -F "$out/resources.ap_"
