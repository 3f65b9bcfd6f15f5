#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that the pom copied (repository layout)
# into target/aars, puts its classes.jar (and libs/*.jar) into target/classes (androidx.test's into
# target/test-classes, for Robolectric), then makes R (the app's and, through --extra-packages,
# each library's) and the resource APK with Debian's aapt from src/main/res and the AARs' res/.
set -euo pipefail
files=$1 aars=$2 classes=$3 test_classes=$4 gen=$5 apk=$6
args=() pkgs=()
for aar in $(cd "$files" && find . -name '*.aar' | sort); do
  dir="$aars/${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$files/$aar" -d "$dir"
    case "$aar" in ./androidx/test/*) out=$test_classes ;; *) out=$classes ;; esac
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$apk"
