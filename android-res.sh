#!/bin/sh
# Run by Maven (generate-sources) after maven-dependency-plugin has copied the .aar files
# (compile/runtime scope -> target/aar-files, test-only -> target/aar-files-test).
#  1. unpacks every aar, puts its classes.jar (+ libs/*.jar) into target/classes
#     (target/test-classes for test-only aars) so javac/surefire see them;
#  2. runs Debian's aapt: R.java for the app and every library package that has
#     resources, plus the binary resource package target/app.ap_ (with the app's assets);
#  3. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-res.sh <basedir> <build-dir> <app-package> [jar-tool]
set -eu
BASEDIR=$1 TARGET=$2 PKG=$3 JAR=${4:-jar}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars GEN=$TARGET/generated-sources/r APK=$TARGET/app.ap_
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/assets" "$TARGET/test-classes/com/android/tools"

x() { # <zip> <dir>: extract (unzip is ~20x faster than one 'jar' JVM per archive)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
unpack() { # <aar-files dir> <aars dir> <classes dir>
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    [ -f "$d/AndroidManifest.xml" ] && [ ! "$f" -nt "$d/AndroidManifest.xml" ] && continue
    rm -rf "$d"; mkdir -p "$d"; x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$3"; done
    # aapt 1 does not know the <id name="x"/> shorthand used by newer AARs
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$TARGET/aar-files" "$AARS" "$TARGET/classes"
unpack "$TARGET/aar-files-test" "$TARGET/aars-test" "$TARGET/test-classes"

# skip aapt when nothing changed (keeps R.java timestamps -> no recompilation)
if [ ! -f "$APK" ] || [ -n "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" \
     "$BASEDIR/src/main/assets" "$TARGET/aar-files" "$0" -newer "$APK" | head -n1)" ]; then
  set --                      # app res first (wins), each library res/ as an overlay
  PKGS=
  for d in "$AARS"/*; do
    [ -d "$d/res" ] && set -- "$@" -S "$d/res"
    # an R class only for libraries that have resources (non-empty R.txt)
    if [ -s "$d/R.txt" ] || [ ! -e "$d/R.txt" ]; then
      PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
  done
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay \
    -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
    -S "$BASEDIR/src/main/res" "$@" -A "$BASEDIR/src/main/assets" \
    --extra-packages "$PKGS" -J "$GEN" -F "$APK"
fi

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$TARGET/assets
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
