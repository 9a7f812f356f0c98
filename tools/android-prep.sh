#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, generate-sources). Turns the AARs that Maven
# resolved into what a JVM build needs:
#   1. each AAR unpacked under $GEN/aar/<group-tail>_<artifact>-<version>/
#   2. their classes.jar (and libs/*.jar) unpacked into target/classes, so kotlinc,
#      javac and surefire see them (Maven never puts an .aar on a class path)
#   3. aapt (v1) over the app res + every AAR res (after aapt1-fixres.pl): R.java for the
#      app package and the extra packages, slim R.java for every AAR package (rtxt2java.pl),
#      the final R.txt, and resources.ap_, the binary resources apk Robolectric loads.
# usage: android-prep.sh AAR_LIST CLASSES_DIR R_DIR GEN_DIR MANIFEST APP_RES FRAMEWORK_APK EXTRA_PKGS
set -euo pipefail
LIST=$1 CLASSES=$2 RDIR=$3 GEN=$4 MANIFEST=$5 APPRES=$6 FRAMEWORK=$7 EXTRA=$8

command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found (apt-get install unzip)" >&2; exit 1; }

STAMP="$GEN/prep.stamp"
mkdir -p "$GEN/aar" "$CLASSES" "$RDIR" "$GEN/assets"
# the assets aapt packs (filled by the pom's android-resources step) are part of the key: each file's
# name, size and time, so an added, removed or changed one is picked up
KEY="$(cat "$LIST"; echo; echo "$EXTRA $FRAMEWORK"; find "$GEN/assets" -type f -printf '%P %s %T@\n' | sort)"
# Up to date? (same inputs, app res/manifest/tools not newer, outputs present)
if [ -f "$STAMP" ] && [ "$KEY" = "$(cat "$GEN/prep.key" 2>/dev/null)" ] && [ -f "$GEN/resources.ap_" ] \
   && [ -d "$CLASSES/androidx" ] \
   && [ -z "$(find "$APPRES" "$MANIFEST" "$(dirname "$0")" -newer "$STAMP" -print -quit)" ]; then
  echo "android-prep: up to date"; exit 0
fi

RES_ARGS=()
declare -A LIBR=()   # AAR package -> its R.txt file(s)
IFS=: read -r -a AARS < "$LIST" || true  # no trailing newline: read returns 1
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  ver_dir=$(dirname "$aar"); art_dir=$(dirname "$ver_dir"); grp_tail=$(basename "$(dirname "$art_dir")")
  name="${grp_tail}_$(basename "$aar" .aar)"
  d="$GEN/aar/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qq -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.kotlin_module' 2>/dev/null || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ] || { echo "unzip $j failed ($rc)" >&2; exit 1; }
    # Kotlin module files: keep one per AAR (same names in two AARs would overwrite each other
    # and hide top-level functions); kotlinc reads every META-INF/*.kotlin_module.
    for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      mkdir -p "$CLASSES/META-INF"
      unzip -p "$j" "$km" > "$CLASSES/META-INF/${name}__$(basename "$km")"
    done
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && LIBR["$pkg"]="${LIBR[$pkg]:+${LIBR[$pkg]},}$d/R.txt"
  fi
done

# aapt2-only syntax in AAR resources -> aapt v1 syntax
AAR_RES=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do AAR_RES+=("${RES_ARGS[$i]}"); done
perl "$(dirname "$0")/aapt1-fixres.pl" "${AAR_RES[@]}"

rm -rf "$RDIR"; mkdir -p "$RDIR"
echo "android-prep: aapt over $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs; full R for the app package and: $EXTRA"
aapt package -f -m --auto-add-overlay --no-crunch \
  --min-sdk-version 23 --target-sdk-version 34 \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$APPRES" "${RES_ARGS[@]}" \
  -A "$GEN/assets" -J "$RDIR" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$GEN" -F "$GEN/resources.ap_"
# Library R classes: only the symbols each AAR's R.txt lists, with the final ids (as AGP does).
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
SPECS=()
for pkg in "${!LIBR[@]}"; do
  case ":$APP_PKG:$EXTRA:" in *":$pkg:"*) continue;; esac
  SPECS+=("$pkg=${LIBR[$pkg]}")
done
perl "$(dirname "$0")/rtxt2java.pl" "$GEN/R.txt" "$RDIR" "${SPECS[@]}"
echo "android-prep: slim R for ${#SPECS[@]} library packages"
echo "$KEY" > "$GEN/prep.key"; touch "$STAMP"
