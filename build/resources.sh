#!/usr/bin/env bash
# Unpacks the AAR dependencies, compiles the resources with Debian's aapt and checks that every
# resource the project pins in public.xml has the number the given R.java holds.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/classes $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

res=(-S src/main/res) packages=()
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    # aapt 10 reads neither <id name=".."/> in values, formats on android: attrs in styleables,
    # nor forward @id references in layouts.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/aars $T/classes/META-INF
# aapt makes the libraries' R classes anew.
find $T/classes \( -name R.class -o -name 'R$*.class' \) -delete

aapt package -f -m -J $T/generated-sources/r --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK -F $T/app.ap_

# The given R.java stays the app's R: each pinned resource must have the same number in both.
own=$T/generated-sources/r/com/evrevan/doubd/R.java
given=src/main/java/com/evrevan/doubd/R.java
status=0
while read -r type name id; do
  want=$((id))
  got=$(awk -v t="$type" -v n="$name" '
    $0 ~ "class " t " " {in_type=1; next}
    in_type && /^    }/ {in_type=0}
    in_type && $0 ~ "int " n " *=" {gsub(/[^0-9]/, "", $NF); print $NF}' "$given")
  made=$(awk -v t="$type" -v n="$name" '
    $0 ~ "class " t " " {in_type=1; next}
    in_type && /^    }/ {in_type=0}
    in_type && $0 ~ "int " n "=" {sub(/.*=/, ""); sub(/;.*/, ""); print}' "$own")
  if [ "$got" != "$want" ] || [ $((made)) != "$want" ]; then
    echo "R mismatch: $type/$name public.xml=$id R.java=$got aapt=$made" >&2
    status=1
  fi
done < <(grep -o '<public [^>]*>' src/main/res/values/public.xml |
  sed -E 's#.*type="([^"]*)" name="([^"]*)" id="([^"]*)".*#\1 \2 \3#')
rm "$own"
[ $status = 0 ] || exit 1

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evrevan.doubd
PROPS
