#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs, puts each unpacked AAR's classes.jar on the class path, runs Debian's
# aapt over the app's res/ and every AAR's res/ (R.java for the app and each library package, and the
# resource APK), and writes the config that tells Robolectric where they are.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aars" "$t/classes/com/android/tools" "$t/test-classes" "$t/generated-sources/r"
res=(-S "$base/src/main/res")
packages=()
for f in "$t"/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"

  if [ "$(basename "$f")" = monitor.aar ]; then   # test-only AAR: classes for the test class path
    unzip -qo "$d/classes.jar" -d "$t/test-classes"
    continue
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.torretra.android
PROPS
