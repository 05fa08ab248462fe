#!/bin/sh
# The Android part of the Maven build; exec-maven-plugin runs it in generate-sources, in the project dir.
#  in:  target/aars-main.txt, target/aars-test.txt   ':'-separated AAR paths (dependency:build-classpath)
#       src/main/AndroidManifest.xml, src/main/res/, src/main/assets/ (optional)
#  out: target/aar/<artifactId-version>/   each AAR unpacked
#       target/classes/ + the app's AAR classes, target/test-classes/ + the test-only AAR classes
#       target/generated-sources/r/        R.java for the app's package and for every AAR's package
#       target/app.ap_                     resources.arsc, binary XML, res files, assets
#       target/test-classes/com/android/tools/test_config.properties   (Robolectric reads it)
set -eu
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target

set --          # collects "-S <aar>/res" for aapt
packages=""     # collects ":<aar package>" for aapt --extra-packages
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in $(tr ':' ' ' < "$T/aars-$scope.txt"); do
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$aar"); }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
    done
    if [ $scope = main ]; then
      if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
if [ -d src/main/assets ]; then set -- "$@" -A src/main/assets; fi

mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "$@" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "${packages#:}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
EOF
