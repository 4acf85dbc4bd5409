#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, antrun):
#  1. unpacks the AARs that copy-dependencies put in target/aar (and target/aar-test):
#     their classes.jar and libs/*.jar go into target/classes (target/test-classes);
#  2. runs Debian's aapt over src/main/res and the AARs' res: R.java for the app and each
#     AAR package, and target/resources.ap_ for Robolectric's binary resource mode;
#  3. copies src/main/java and stubs/ into target/src, less the files in build/not-compiling.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r

unpack() { # $1 dir of .aar files, $2 classes dir
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d=$T/aar-x/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
      done
      touch "$d/.done"
    fi
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

# aapt v1 (Android 10) cannot read a few newer resource forms: rewrite a copy of each AAR's res
RES_ARGS=() PKGS=()
for d in $T/aar-x/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -f "$T/aar/$(basename "$d").aar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$d/res-fixed" ]; then
      cp -r "$d/res" "$d/res-fixed"
      python3 build/fix_res.py "$d/res-fixed"
    fi
    RES_ARGS+=(-S "$d/res-fixed")
    PKGS+=("$pkg")
  fi
done
PKGS+=(com.p.component_base com.tencent.qcloud.tuikit.tuichat)
extra=$(IFS=:; echo "${PKGS[*]}")
mkdir -p src/main/res
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
stamp=$T/aapt.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml ${ASSETS[1]:-} build/prepare.sh -newer $stamp -print -quit)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
    --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_
  touch $stamp
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.melvifen.by
EOF

python3 build/copy_sources.py
