#!/usr/bin/env bash
# The build's resource step, run by Maven before compiling: unpacks each AAR that copy-dependencies
# put in target/aar, puts its classes in target/classes, and links the app's resources with the
# libraries' through Debian's aapt into target/resources.ap_ and the libraries' R classes.
# src/main/java/.../R.java stays the app's R (its values are pinned in res/values/public.xml).
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-sources/aapt
rm -rf target/aar-unpacked "$gen"
mkdir -p "$gen" target/classes target/aar-unpacked
res=()
pkgs=()
for aar in target/aar/*.aar; do
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # Debian's aapt takes an id only as <item type="id" .../>.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F target/resources.ap_
rm "$gen/com/galmerex/addongame61/R.java"
