#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks the AARs that copy-dependencies put in target/aar, puts their classes on
# the main (or test) class path, and runs Debian's aapt over the app's and the AARs' resources: R for the app and
# for each AAR package, and target/resources.ap_, which Robolectric reads through test_config.properties.
set -e
framework_res=$1
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for a in $(ls $t/aar/main/*.aar | sort); do
  d=$t/aar/x/$(basename $a .aar)
  unzip -qqo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qqo $j -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
for a in $(ls $t/aar/test/*.aar 2>/dev/null | sort); do
  d=$t/aar/x/test-$(basename $a .aar)
  unzip -qqo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qqo $d/classes.jar -d $t/test-classes -x 'META-INF/*' || [ $? = 11 ]; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
