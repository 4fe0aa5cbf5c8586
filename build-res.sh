#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes onto the class path, their
# res/ to aapt), makes R.java with Debian's aapt, and tells Robolectric where the
# manifest and the resource package are. Arguments: the target folder and the R folder.
set -euo pipefail
target=$1 gen=$2
res=(-S src/main/res) extra=()
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
PROPS
