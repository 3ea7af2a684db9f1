#!/usr/bin/env bash
# Run by Maven (generate-sources), after the AARs are copied to target/aars: puts each library's
# classes where the compiler and the tests find them, and links the app's res with the libraries'
# res into target/android/resources.ap_ with aapt2, as Android's build does. The app's R.java in
# src/main stays: its names are pinned to its ids, and only the libraries' R classes are written.
set -euo pipefail
out=target/android
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/aar" "$out/flat" target/classes target/test-classes target/generated-sources/r

unpack() { # aar, folder for its classes
    local dir="$out/aar/$(basename "$1" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$1")
    if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar"); fi
}
for aar in target/aars/test/*.aar; do unpack "$aar" target/test-classes; done

overlays=()
packages=()
for aar in target/aars/main/*.aar; do
    unpack "$aar" target/classes
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -n 1)" ]; then
        aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
        overlays+=(-R "$out/flat/$name.zip")
    fi
done

app=com.welreria.reprod.video.instant
awk -v app="$app" '/static final class/ { type = $5 }
    /static final int/ { sub(";", "", $7); print app ":" type "/" $5 " = " $7 }' \
    src/main/java/com/welreria/reprod/video/instant/R.java > "$out/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
aapt2 link -o "$out/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --package-id 0x7e --allow-reserved-package-id \
    --stable-ids "$out/stable-ids.txt" --auto-add-overlay "$out/flat/app.zip" "${overlays[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --java target/generated-sources/r
rm -r "target/generated-sources/r/${app//.//}"
