#!/usr/bin/env bash
# Opens the AARs that Maven resolved (target/aars.txt), puts their classes on the compile classpath
# (the build's classes folder), compiles src/main/res with theirs into one resource table with Debian's
# aapt, makes R for the app, for each R package the code imports and for each library, and writes
# Robolectric's test_config.properties.
set -euo pipefail
B=${1:-target}
mkdir -p "$B"
B=$(cd "$B" && pwd)
ROOT=$(pwd)
AAR_DIR=$B/aar
mkdir -p "$AAR_DIR" "$B/classes" "$B/test-config/com/android/tools"

res_args=()
packages=(com.zenrorio.smarthome.common com.zenrorio.smarthome.core com.zenrorio.smarthome.style.common
          com.jalbenia.authorization.horizont com.jalbenia.authorization.drm)
IFS=: read -r -a aars < "$B/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AAR_DIR/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$B/classes" -x "META-INF/*" 2>/dev/null || unzip -q -o "$jar" -d "$B/classes"; fi
      # Kotlin finds top-level functions (core-ktx's isVisible, edit, ...) through the module files
      if [ -f "$jar" ]; then unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$B/classes" 2>/dev/null || true; fi
    done
    if [ -d "$dir/res" ]; then
      # what Debian's aapt (v1) refuses in newer AARs
      rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v[4-9][0-9]*
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<dimen name="([^"]+)">(-?[0-9.]+)%</dimen>}{<item name="$1" type="dimen" format="fraction">$2%</item>}g;
        s{(<declare-styleable.*?</declare-styleable>)}{ my $s = $1; $s =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $s =~ s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g; $s }gse;'
      if [ -s "$dir/R.txt" ]; then
        # ids used before their @+id
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          awk '$2 == "id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$dir/R.txt"
          echo '</resources>'; } > "$dir/res/values/zz_aar_ids.xml"
      fi
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    packages+=("$pkg")
  fi
done

# the first commit's androidx R packages are made here with their libraries' resources
for r in $(cd src/main/java && find androidx -name R.java); do packages+=("$(dirname "$r" | tr / .)"); done

gen=$B/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.zenrorio.smarthome | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$B/resources.ap_"
# demo.R is the first commit's own (its raw.smh is pinned in res/values/public.xml)
rm -f "$gen/com/jalbenia/smarthome/demo/R.java"

cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.zenrorio.smarthome
PROPS
