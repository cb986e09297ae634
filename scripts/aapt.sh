#!/bin/sh
# Opens each AAR that Maven copied into <build dir>/aar, puts its classes into <build dir>/classes, and has
# Debian's aapt make R (com.tordatec and every package whose R the code or an AAR reads) and the
# resource APK that Robolectric's binary resource mode reads.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
mkdir -p "$target/classes"
cd "$target/aar"
for f in *.aar; do
  d=$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir "$d" && (cd "$d" && jar xf "../$f")
  # Old aapt refuses a format on an android: attribute inside a styleable (constraintlayout 2).
  [ ! -f "$d/res/values/values.xml" ] || sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' "$d/res/values/values.xml"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$target/aar/$j" && rm -rf META-INF)
  done
done
res=""; pkgs="com.lihang"
for d in */; do
  d=$(basename "$d")
  [ -d "$d/res" ] && res="$res -S $target/aar/$d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
  -J "$target/generated-sources/r" --extra-packages "$pkgs" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.tordatec
PROPS
