#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar, merges their classes into the class paths, and builds the R classes and the
# resource table (target/resources.ap_) with Debian's aapt for Robolectric.
set -e
cd "$(dirname "$0")"
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x"
res=(-S src/main/res); pkgs=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in "$T"/aar/$kind/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      unzip -q -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
      # aapt v1 knows neither <id> nor android:lStar (API 31)
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/ android:lStar="[^"]*"//g' -e 's/<attr name="android:lStar"/<attr name="lStar"/g' {} +
    fi
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
    pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
  done
done
[ "$T/resources.ap_" -nt src/main/res ] && [ "$T/resources.ap_" -nt src/main/AndroidManifest.xml ] && exit 0
rm -rf "$T/gen"; mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/gen" -F "$T/resources.ap_"
# the library classes read the field under its API 31 name
find "$T/gen" -name R.java -exec sed -i 's/\(public static final int \)ColorStateListItem_lStar = \([0-9]*\);/&\n\1ColorStateListItem_android_lStar = \2;/' {} +
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/gen" -name R.java)
mkdir -p "$T/classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalsavia.android.nekoanime\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
