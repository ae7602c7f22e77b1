#!/usr/bin/env bash
# Run by Maven (generate-sources), after dependency:build-classpath wrote target/aars.txt.
# Unpacks every AAR's classes into target/classes, links the app's res with the AARs' res
# through Debian's aapt into target/app.ap_ and target/generated-sources/r, and gives each
# library package an R whose inner classes extend the app's (their bytecode reads e.g.
# androidx/appcompat/R$styleable).
set -euo pipefail
app=com.pelverel.kannada_newspapers
gen=target/generated-sources/r
rm -rf target/aar "$gen" && mkdir -p target/aar target/classes "$gen"
res=(-S src/main/res)
packages=()
i=0
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir=target/aar/$((i++))
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads no aapt2 <id name="x"/>.
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J "$gen" -F target/app.ap_
r=$gen/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
classes=$(grep -o 'public static class [a-z_]*' "$r" | cut -d' ' -f4)
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$package" = "$app" ] && continue
    mkdir -p "$gen/${package//.//}"
    {
        echo "package $package;"
        echo "public final class R {"
        for c in $classes; do echo "    public static class $c extends $app.R.$c {}"; done
        echo "}"
    } > "$gen/${package//.//}/R.java"
done
