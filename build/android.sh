#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to <target>/aars, puts their classes on the class path, links src/main/res with theirs using
# Debian's aapt (one R class per package, same ids), and writes Robolectric's test_config.properties.
set -euo pipefail
T="$1"
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
    echo "build/android.sh needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
    exit 1
fi

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # Three rewrites that aapt v1 needs in newer AAR resources.
        find "$dir/res" -path '*/values*/*.xml' -exec perl -pi \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
# Test-only AARs (Robolectric's androidx.test) need their classes alone.
for aar in "$T"/test-aars/*.aar; do
    unzip -p "$aar" classes.jar > "$T/test-aar.jar"
    unzip -qo "$T/test-aar.jar" -d "$T/test-classes"
done
rm -f "$T/test-aar.jar"
# Each package of the app's own code that uses an R class gets one too.
for p in $(grep -rhoE '^import [a-z_.]+\.R$' src/main/java | sed -e 's/^import //' -e 's/\.R$//' | sort -u); do
    packages+=("$p")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.jalvenor.fashiondesignsketches
PROPS
