#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars into the build: their classes.jar (and libs/*.jar) are
# unpacked into target/classes (androidx.test ones into target/test-classes), and aapt links the app's
# resources with every AAR's res/ into one id space, writing R for the app, com.velterix.common and
# each library, and the resources .ap_ that Robolectric reads through test_config.properties.
set -euo pipefail
top=$(pwd)
t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r.new
rm -rf "$t/aar-unpacked" "$gen"
mkdir -p "$t/aar-unpacked" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

res_args=()
packages=com.velterix.common
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  case $name in androidx.test*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$packages"

# the app's Manifest class is checked in
rm -f "$gen/com/velterix/customer/Manifest.java"
rm -rf "$t/generated-sources/r" && mv "$gen" "$t/generated-sources/r"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.velterix.customer
PROPS
