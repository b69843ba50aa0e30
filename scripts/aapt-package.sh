#!/usr/bin/env bash
# Compiles src/main/res, with the resources of the unpacked AARs, into TARGET/resources.ap_ (the
# resource package Robolectric loads) and writes the R classes of the library packages into
# TARGET/generated-sources/aapt. The app's own R.java is the committed one, so aapt's copy is
# dropped; res/values/public.xml keeps its numbers.
# Usage: scripts/aapt-package.sh TARGET
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
out="$target/generated-sources/aapt"
rm -rf "$out"
mkdir -p "$out"

res_args=(-S src/main/res)
packages=com.appbrain.sdk
for dir in "$target"/aars/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" -J "$out" --extra-packages "$packages"
rm "$out/com/vallelio/moamaochistan/R.java"

# Robolectric finds the resource package through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
android_custom_package=com.vallelio.moamaochistan
PROPERTIES
