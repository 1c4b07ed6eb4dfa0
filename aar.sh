#!/bin/sh
# Run by Maven in generate-sources, after maven-dependency-plugin has copied every AAR
# (direct and transitive, any scope) into target/aar. It
#  1. unzips each AAR, and its classes.jar and libs/*.jar into target/classes (so they are on
#     the compile and test class paths),
#  2. compiles src/main/res plus every AAR's res/ with aapt into target/resources.ap_ (read by
#     Robolectric) and writes R.java for the app and for each AAR's package.
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
T=target
mkdir -p $T/classes $T/generated-sources/r
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
done
# aapt 1 does not know <id name=..> (lifecycle, savedstate), nor a format on an android: attribute
# inside declare-styleable (constraintlayout), nor inline <aapt:attr> (material's two password
# eye animations, replaced here by still animated-vectors).
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
for f in $T/aar/com.google.android.material.material-*/res/drawable; do
  for a in show:design_ic_visibility hide:design_ic_visibility_off; do
    echo "<animated-vector xmlns:android=\"http://schemas.android.com/apk/res/android\" android:drawable=\"@drawable/${a#*:}\"/>" > $f/avd_${a%%:*}_password.xml
  done
done
# aapt 1 also rejects an @id/x used above the @+id/x that declares it (material's time picker):
# declare every id that any resource file names, up front.
mkdir -p $T/ids/values
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res | sed 's/.*id\//    <item type="id" name="/; s/$/"\/>/' | sort -u
  echo '</resources>'; } > $T/ids/values/ids.xml
RES=$(for d in $T/ids $T/aar/*/res; do printf ' -S %s' "$d"; done)
PKGS=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets -0 webp -I $FW \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
