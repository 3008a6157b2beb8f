#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $2/aar-files/{main,test} (main ones after
# tools/Jetify.java, in $2/aar-files/main-jetified) into $2/aar/{main,test}/<name>/
# (plexus-archiver has no 'aar' unarchiver, so unpack-dependencies can't do it), then links the app's resources
# with the resources of every main AAR, using Debian's aapt (v1).
# Called by Maven (antrun, phase generate-sources); needs tools/install-android-tools.sh to have run.
#   $1 project basedir   $2 build directory (target)   $3 app package (manifest package)
#   $4 extra app packages that import their own R (colon-separated, may be empty)
#   $5 framework-res.apk (default: Debian's android-framework-res, API 29)
# Produces: $2/generated-sources/r/**/R.java (app package + extra packages + every AAR package with resources),
#           $2/android/resources.ap_ (binary resources + assets), $2/android/AndroidManifest.xml,
#           $2/android/R.txt
set -euo pipefail
BASEDIR=$1; OUT=$2; PKG=$3; EXTRA=${4:-}
FRAMEWORK=${5:-/usr/share/android-framework-res/framework-res.apk}
AARS="$OUT/aar/main"

# AAR res/ is written for aapt2; rewrite the few constructs aapt v1 rejects (in the unpacked copy only):
#  - <id name="x"/>                            -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format="..." name="android:foo"/>   -> <attr name="android:foo"/>   ("Attribute android:foo has already been defined")
aapt1_fixups() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

unpack() {   # $1 folder of .aar files, $2 folder to unpack them into, one sub-folder each
  mkdir -p "$2"
  local f n
  for f in "$1"/*.aar; do
    n=$(basename "$f" .aar)
    if [ ! -f "$2/$n/.unpacked" ] || [ "$f" -nt "$2/$n/.unpacked" ]; then
      rm -rf "${2:?}/$n"; mkdir -p "$2/$n"
      unzip -q -o "$f" -d "$2/$n"
      aapt1_fixups "$2/$n"
      touch "$2/$n/.unpacked"
    fi
  done
}
shopt -s nullglob
unpack "$OUT/aar-files/main-jetified" "$OUT/aar/main"
unpack "$OUT/aar-files/test" "$OUT/aar/test"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: run tools/install-android-tools.sh" >&2
  exit 1
fi

res_args=()
asset_args=()
pkgs=()
[ -d "$BASEDIR/src/main/res" ] && res_args+=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
IFS=':' read -r -a app_extra <<< "$EXTRA"
for p in "${app_extra[@]}"; do [ -n "$p" ] && pkgs+=("$p"); done

# Libraries: app res first (first -S wins), then each AAR's res/ (overlays, --auto-add-overlay).
# An AAR whose R.txt lists resources gets its own R class (its code reads <its package>.R).
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)

mkdir -p "$OUT/android" "$OUT/generated-sources/r"
rm -rf "$OUT/generated-sources/r"/*
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/android/AndroidManifest.xml"

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/android/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$OUT/generated-sources/r" \
  --output-text-symbols "$OUT/android" \
  -F "$OUT/android/resources.ap_"
