#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks the AARs that copy-dependencies put in <build dir>/aar, puts their classes
# on the main (or test) class path, and runs Debian's aapt over the app's and the AARs' resources: R for the app and
# for each AAR package, and resources.ap_, which Robolectric reads through test_config.properties.
# Outputs are replaced only when they change, so an unchanged tree is not recompiled.
set -e
framework_res=$1
t=${2:-target}
x=$t/aar/x
if [ "$(cat $x/.aars 2>/dev/null)" != "$(ls $t/aar/main $t/aar/test)" ]; then
  rm -rf $x
  mkdir -p $x $t/classes $t/test-classes
  for a in $t/aar/main/*.aar $t/aar/test/*.aar; do
    d=$x/$(basename $(dirname $a))/$(basename $a .aar)
    out=$t/classes
    if [ $(basename $(dirname $a)) = test ]; then out=$t/test-classes; fi
    mkdir -p $d && unzip -qqo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -qqo $j -d $out -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
  done
  ls $t/aar/main $t/aar/test > $x/.aars
fi
res=()
pkgs=()
for d in $(ls -d $x/main/* | sort); do
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
rm -rf $t/aapt && mkdir -p $t/aapt/r $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/aapt/r -F $t/aapt/resources.ap_
(cd $t/aapt/r && find . -name R.java) | while read f; do
  if ! cmp -s $t/aapt/r/$f $t/generated-sources/r/$f; then
    mkdir -p $(dirname $t/generated-sources/r/$f) && cp $t/aapt/r/$f $t/generated-sources/r/$f
  fi
done
cmp -s $t/aapt/resources.ap_ $t/resources.ap_ || cp $t/aapt/resources.ap_ $t/resources.ap_
echo "android_resource_apk=$(cd $t && pwd)/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
