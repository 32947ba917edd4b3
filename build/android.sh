#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven copies the AARs to target/aar/main and target/aar/test; this unpacks
# each, puts its classes where javac (target/classes) or the tests (target/test-classes) see them, and runs
# Debian's aapt on the app's resources with theirs: the R classes and the resource package Robolectric loads.
set -euo pipefail
t=target
rm -rf "$t/aar/x"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=""
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    out=$t/classes
    if [[ $aar == "$t"/aar/test/* ]]; then
        [ -f "$t/aar/main/$name.aar" ] && continue
        out=$t/test-classes
    fi
    d=$t/aar/x/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ] && [ "$out" = "$t/classes" ]; then
        # aapt1 reads <id name=".."/> only as <item type="id" name=".."/>
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
        pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1):
    fi
done
rm -f "$t/classes/module-info.class" "$t/test-classes/module-info.class"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" --extra-packages "$pkgs" \
    -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=el.xmds.lj
PROPS
