#!/usr/bin/env bash
# The build's resource step (Maven runs it in generate-sources; argument: the build directory).
# Unpacks the AARs that Maven copied (build/aar/main: the app's, build/aar/all: with the tests'),
# puts their classes on the class paths, and compiles the app's and the AARs' resources with
# Debian's aapt into the resource package that Robolectric loads, plus R for the library packages.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
own_r="com.telvora.toybool com.telvora.base_lib androidx.cardview"   # committed R classes (NOTES.md)

mkdir -p "$out/aar/x" "$out/classes" "$out/test-classes"
res_dirs=()
packages=(coil.gif)
for aar in "$out"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/x/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> in values files
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    if [ -f "$out/aar/main/$name.aar" ]; then classes="$out/classes"; else classes="$out/test-classes"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    case $name in refresh-*) java "$top/build/Jetify.java" "$classes/com/scwang" ;; esac
  fi
  [ -f "$out/aar/main/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case " $own_r " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
  fi
done

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_dirs[@]}" \
  -I "$framework" -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"
for pkg in $own_r; do rm -f "$out/generated-sources/r/${pkg//.//}/R.java"; done

config="$out/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$config")"
cat > "$config" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.telvora.toybool
EOF
