#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to $1/aar: their classes go into $1/classes, and
# aapt builds R (for the app and each library package) and the resource table from src/main/res
# and the libraries' res folders.
set -e
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() packages=com.welbedex.shinephone
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [[ $(basename "$dir") != androidx.* ]]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
