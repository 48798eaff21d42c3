#!/usr/bin/env bash
# Lays out the app's compile set and runs aapt:
#  - target/generated-sources/app: src/main/java less the files in build/excluded-sources.txt (first-commit files
#    not yet in the build, one path a line under src/main/java, '#' comments) and less the first commit's
#    com/dl/huanle/voice/change/R$string|R$drawable|R$xml.java, which stand for the classes aapt writes;
#  - target/generated-sources/r: R.java for the app and each library package, and target/resources.ap_.
set -euo pipefail
out=target/generated-sources; mkdir -p target/assets
rm -rf "$out/app" "$out/r" target/classes && mkdir -p "$out/app" "$out/r"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort > target/all-sources.txt
grep -v '^#' build/excluded-sources.txt | sed '/^$/d' | sort > target/excluded.txt || true
grep -E '^com/dl/huanle/voice/change/R\$(string|drawable|xml)\.java$' target/all-sources.txt >> target/excluded.txt || true
sort -u -o target/excluded.txt target/excluded.txt
comm -23 target/all-sources.txt target/excluded.txt > target/included.txt
tar -C src/main/java -cf - -T target/included.txt | tar -C "$out/app" -xf -

fw=/usr/share/android-framework-res/framework-res.apk
bash build/pin-ids.sh
res=(-S target/res-public -S src/main/res); pkgs=()
for d in libs/target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
pkgs+=(com.sdk.payment)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$fw" --extra-packages "$extra" -F target/resources.ap_
