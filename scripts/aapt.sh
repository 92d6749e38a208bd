#!/usr/bin/env bash
# Build step (run by pom.xml): unpacks every AAR and puts its classes into target/classes, then
# lets Debian's aapt make R for the app and for each library with resources, and the resource
# package (resources.ap_) that Robolectric loads.
#   usage: scripts/aapt.sh <dir of the AARs> <target dir>
set -euo pipefail
aars=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r"
# com.tradplus.ads.open: the ads SDK's R, whose ids the app's native ad layout declares
res_args=(-S src/main/res); packages=(com.tradplus.ads.open)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # a support-library AAR holds the same resources as androidx core, in older formats: its R
    # takes them from core's
    case "$package" in android.support.*) ;; *) res_args+=(-S "$dir/res");; esac
    packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
