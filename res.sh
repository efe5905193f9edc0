#!/usr/bin/env bash
# Run by Maven (generate-sources) after it copied the AARs into target/aar. Maven puts no AAR on a
# class path, so their classes are unpacked into target/classes; Debian's aapt links their res
# folders with the app's own into R classes and target/resources.apk, which Robolectric reads.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
mkdir -p $gen target/classes target/aar-unpacked
res=() packages=()
for aar in target/aar/*.aar; do
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  if [ -d "$dir/res" ]; then
    # aapt v1 knows no <id> tag in values; <item type="id"> says the same.
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk
