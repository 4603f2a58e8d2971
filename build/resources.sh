#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs onto the class paths,
# links all resources with aapt2 keeping the numbers of the app's own R.java, writes one R class
# per library package, the app's BuildConfig and Robolectric's test_config.properties.
# Usage: build/resources.sh <framework-res.apk>   (run from the project root, after
# dependency:build-classpath wrote target/aar-runtime.txt and target/aar-test.txt)
set -euo pipefail
FRAMEWORK=$1
T=$PWD/target
APP_R=src/main/java/com/bm234/photofix/R.java
rm -rf "$T/aars" "$T/res" "$T/generated-sources/aapt"
mkdir -p "$T/aars" "$T/res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

# 1. AARs: classes onto the class paths; compiled resources for the app's (runtime) ones
runtime=$(tr ':' '\n' < "$T/aar-runtime.txt")
libs=()
n=0
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do
  dest=$T/classes
  grep -qxF "$aar" <<< "$runtime" || dest=$T/test-classes
  n=$((n + 1)); dir=$T/aars/$n
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dest"
  done
  if [[ $dest == "$T/classes" && -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    aapt2 compile --dir "$dir/res" -o "$T/res/lib$n.zip"
    libs+=(-R "$T/res/lib$n.zip")
  fi
done

# 2. link twice: first to learn the real names, then with the app's numbers pinned
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
# Debian's framework-res.apk is API 29, which lacks android:dataExtractionRules (API 31)
grep -v 'android:dataExtractionRules' src/main/AndroidManifest.xml > "$T/res/AndroidManifest.xml"
link=(aapt2 link -I "$FRAMEWORK" --manifest "$T/res/AndroidManifest.xml" "${libs[@]}" -R "$T/res/app.zip" -A src/main/assets --auto-add-overlay)
"${link[@]}" --emit-ids "$T/res/ids.txt" -o "$T/res/pass1.ap_"
# R.java fields as "type name value"
awk '/static final class/ {type = $5} /public static int [A-Za-z_0-9]+ =/ && type != "styleable" {v = $6; sub(/;/, "", v); print type, $4, v}' "$APP_R" > "$T/res/app-ids.txt"
awk 'NR == FNR {split($1, a, /[:\/]/); key = a[2] " " a[3]; gsub(/[.-]/, "_", key); real[key] = $1; next}
     ($1 " " $2) in real {printf "%s = 0x%08x\n", real[$1 " " $2], $3}' "$T/res/ids.txt" "$T/res/app-ids.txt" > "$T/res/stable.txt"
"${link[@]}" --stable-ids "$T/res/stable.txt" --output-text-symbols "$T/res/R.txt" -o "$T/resources.ap_"
# every R.java value whose resource exists must come out unchanged
awk 'function hex(s,  i, n) {n = 0; s = tolower(substr(s, 3)); for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return n}
     NR == FNR {if ($1 == "int") val[$2 " " $3] = hex($4); next}
     ($1 " " $2) in val && val[$1 " " $2] != $3 {print "R.java value changed: " $1 "/" $2; bad = 1}
     END {exit bad}' "$T/res/R.txt" "$T/res/app-ids.txt"

# 3. one R class per library package: the symbols its R.txt lists, the values the link gave
for dir in "$T"/aars/*; do
  [[ -s $dir/R.txt ]] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  out=$T/generated-sources/aapt/${pkg//.//}
  mkdir -p "$out"
  cat "$dir/R.txt" >> "$out/R.syms"
done
for syms in $(find "$T/generated-sources/aapt" -name R.syms); do
  pkg=$(dirname "${syms#$T/generated-sources/aapt/}"); pkg=${pkg//\//.}
  awk -v pkg="$pkg" 'NR == FNR {line[$2 " " $3] = $0; next}
    {key = $2 " " $3; if (!(key in line) || seen[key]++) next; split(line[key], f, " ")
     l = line[key]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", l); byType[$2] = byType[$2] "    public static " f[1] " " f[3] " = " l ";\n"}
    END {print "package " pkg ";\n\npublic final class R {"
         for (t in byType) print "  public static final class " t " {\n" byType[t] "  }"
         print "}"}' "$T/res/R.txt" "$syms" | sed 's/= {\(.*\)};/= {\1};/' > "$(dirname "$syms")/R.java"
  rm "$syms"
done

# 4. the app's BuildConfig, as an Android build writes it, with the manifest's version name
ver=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
mkdir -p "$T/generated-sources/aapt/com/bm234/photofix"
printf 'package com.bm234.photofix;\n\npublic final class BuildConfig {\n    public static final String VERSION_NAME = "%s";\n}\n' "$ver" \
  > "$T/generated-sources/aapt/com/bm234/photofix/BuildConfig.java"

# 5. Robolectric's binary resources
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bm234.photofix
PROPS
