#!/usr/bin/env bash
# Build step (generate-sources): puts every AAR's classes on the class path (target/classes; the test-only
# ones in target/test-classes) and links src/main/res with each AAR's res through Debian's aapt2 against
# framework-res.apk, giving the resource APK that Robolectric reads and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/flat $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar)
  unzip -qo "$1" -d $t/aar/$name
  [ -f $t/aar/$name/classes.jar ] && unzip -qo $t/aar/$name/classes.jar -d "$2"
  return 0
}
libs=() packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" $t/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$name/AndroidManifest.xml | head -1)")
  if [ -d $t/aar/$name/res ] && [ -n "$(ls -A $t/aar/$name/res)" ]; then
    aapt2 compile --dir $t/aar/$name/res -o $t/flat/$name.zip
    libs+=(-R $t/flat/$name.zip)
  fi
done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
# framework-res is API 29: it does not know the specialUse service type (API 34), so the linked copy of the
# manifest leaves that line out; Robolectric reads src/main/AndroidManifest.xml itself
sed '/android:foregroundServiceType="specialUse"/d' src/main/AndroidManifest.xml > $t/AndroidManifest.xml
aapt2 link -I $framework --manifest $t/AndroidManifest.xml "${libs[@]}" -R $t/flat/app.zip \
  --auto-add-overlay --warn-manifest-validation --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o $t/app.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.prineren.screen.shortcut.overview.accessibility.notification
PROPS
