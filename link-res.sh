#!/usr/bin/env bash
# Links src/main/res with the libraries' res (compiled by android-libs/unpack-aars.sh into $2/res-compiled)
# through Debian's aapt2: $1/res.ap_ for Robolectric, and R.java for the app's packages and each library's.
set -euo pipefail
target=$1 libs_target=$2 framework=$3
own=com.selvabex.business:com.alvotec.core:com.alvotec.camera:com.alvotec.router_link
libs=() pkgs=()
for zip in "$libs_target"/res-compiled/*.zip; do
  libs+=(-R "$zip") pkgs+=("$(basename "$zip" .zip)")
done
mkdir -p "$target"
aapt2 compile --dir src/main/res -o "$target/app-res.zip"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 link -o "$target/res.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --java "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):$own" "${libs[@]}" -R "$target/app-res.zip" \
  -A src/main/assets
