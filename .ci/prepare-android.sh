#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), runs aapt once for
# R.java and the resource apk, and writes Robolectric's test config. Called by pom.xml.
set -euo pipefail
target=$1; rdir=$2
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
ex=$target/aar-exploded
rm -rf "$ex" "$rdir"; mkdir -p "$ex" "$rdir" "$target/classes" "$target/aar-test-classes"
packages=(scan.zzsk.com.basic_module com.app.ui_ilbrary com.alrabex.table com.alrabex.task_timed com.norlavo.adressselectorlib)
res=()
unpack() { # aar, exploded dir, classes dir
  unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  return 0
}
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" "$ex/$name" "$target/classes"
  if [ -d "$ex/$name/res" ] && [ -n "$(ls -A "$ex/$name/res")" ]; then
    res+=(-S "$ex/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$ex/$name/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-test-files/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$ex/test-$(basename "$aar" .aar)" "$target/aar-test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra" -A "$base/src/main/assets" -S "$base/src/main/res" "${res[@]}"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sc.yichuan
PROPS
