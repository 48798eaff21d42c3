#!/bin/sh
# Unzips each AAR: classes.jar and libs/*.jar into target/classes, res/ and the manifest into target/aar/NAME/;
# the test-only AARs' classes go to target/test-aar/NAME.jar for surefire's class path.
set -e
cd target
rm -rf aar test-aar && mkdir -p classes aar test-aar
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n" && unzip -q -o "$f" -d "aar/$n" 'res/*' AndroidManifest.xml 'classes.jar' 'libs/*' 2>/dev/null || true
  for j in "aar/$n/classes.jar" aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes >/dev/null 2>&1
  done
  rm -f "aar/$n/classes.jar"; rm -rf "aar/$n/libs"
done
for f in test-aars/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -p "$f" classes.jar > "test-aar/$n.jar"
done
