#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied to target/aar/{main,test}, extract their
# classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes (so javac, kotlinc and
# surefire see them), then run aapt v1 over the app's res and every AAR's res to produce
# R.java for the app and for every library package, plus target/resources.ap_ for Robolectric.
# usage: android-res.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

unpack() { # $1 dir with *.aar, $2 unpack root, $3 classes output dir
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; touch "$d/.stamp"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      first=$(unzip -Z1 "$j" | grep -m1 '\.class$' || true)   # already extracted?
      if [ -z "$first" ] || [ ! -f "$3/$first" ] || [ "$d/.stamp" -nt "$3/$first" ]; then
        unzip -qo -DD "$j" -d "$3"
      fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$T/aar/main" "$T/aar/main-unpacked" "$T/classes"
unpack "$T/aar/test" "$T/aar/test-unpacked" "$T/test-classes"

# aapt: app res first (wins over libraries), then each AAR's res as an overlay; one R per library package
MANIFEST="$BASE/src/main/AndroidManifest.xml"
# The project's own library packages that use R; com.android.databinding.library.R is a source
# file of the project, so that package is left out.
args=(-S "$BASE/src/main/res"); pkgs=(net.zenvevik.ui net.zenvevik.autobind.adapters net.zenvevik.fuse.databinding); inputs=("$BASE/src/main/res" "$MANIFEST" "$T/aar/main")
for d in "$T"/aar/main-unpacked/*/; do
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" = com.android.databinding.library ] && continue
    [[ " ${pkgs[*]:-} " == *" $p "* ]] || pkgs+=("$p")
  fi
done
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); inputs+=("$BASE/src/main/assets"); fi

OUT="$T/resources.ap_"; R="$T/generated-sources/r"
if [ -f "$OUT" ] && [ -d "$R" ] && [ -z "$(find "${inputs[@]}" -newer "$OUT" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
rm -rf "$R" "$OUT"; mkdir -p "$R"
echo "aapt: ${#args[@]} res args, extra packages: ${pkgs[*]}"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${args[@]}" -J "$R" -F "$OUT" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
