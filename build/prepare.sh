#!/usr/bin/env bash
# Runs at generate-sources: copies the app's sources and the stand-ins of stubs/android to
# $B/app-src, unpacks the AARs onto the class paths and links src/main/res with the AARs' resources
# through Debian's aapt into R. Robolectric finds the linked resources via test_config.properties.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=${1:-$ROOT/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.melnovel.app.official

# 1. sources
rm -rf "$B/app-src"; mkdir -p "$B/app-src"
cp -r "$ROOT/src/main/java/." "$B/app-src/"
# stand-ins for library internals that the app's leftover library code still names (see README)
[ -d "$ROOT/stubs/android" ] && cp -r "$ROOT/stubs/android/." "$B/app-src/"

# 2. AARs: classes onto the class paths, resources into a folder each
unpack() { # $1 aar folder, $2 classes target
  local aar dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$B/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
  done
}
mkdir -p "$B/aar-unpacked"
unpack "$B/aars/main" "$B/classes"
unpack "$B/aars/test" "$B/test-classes"

# 3. the AARs' resources, rewritten where Debian's aapt (v1) refuses aapt2 forms
rm -rf "$B/aar-res"; mkdir -p "$B/aar-res"
RES_ARGS=(); PKGS=()
for aar in "$B/aars/main"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$B/aar-unpacked/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$B/aar-res/$(basename "$aar" .aar)"; cp -r "$dir/res" "$out"
    find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
    find "$out" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
    find "$out" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    RES_ARGS+=(-S "$out")
  fi
done

# 4. aapt: R.java and the resource package
rm -rf "$B/generated-r"; mkdir -p "$B/generated-r" "$B/res-out"
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -J "$B/generated-r" --output-text-symbols "$B/res-out" -F "$B/res-out/resources.ap_"
RJAVA="$B/generated-r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$RJAVA"

# 5. an R per library package whose inner classes extend the app's, so library code finds its ids
inner=$(sed -n 's/^\s*public static class \([a-z_]*\) {.*/\1/p' "$RJAVA")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  d="$B/generated-r/${pkg//.//}"; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done

# 6. Robolectric's pointer to the linked resources
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/res-out/resources.ap_
android_custom_package=$APP_PKG
PROPS
