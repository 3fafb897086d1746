#!/usr/bin/env bash
# Unpacks each AAR copied into $1/aar-files and compiles its res/ with Debian's aapt2 into
# $1/res-compiled/<package>.zip, the package read from the AAR's manifest.
set -euo pipefail
target=$1
mkdir -p "$target/res-compiled"
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || python3 -m zipfile -e "$aar" "$dir"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  zip=$target/res-compiled/$pkg.zip
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ ! -f "$zip" ]; then
    aapt2 compile --dir "$dir/res" -o "$zip"
  fi
done
