#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): jetifies the pre-AndroidX AARs, unpacks every AAR's classes into
# target/classes (test-only AARs into target/test-classes) and runs aapt over the app's and the AARs' resources,
# which writes R.java for the app and every AAR package and the resource table target/resources.ap_.
set -euo pipefail
T=target
JETIFIER_CP=$1
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar-file dest-classes
    local name; name=$(basename "$1" .aar)
    local dir=$T/aar/$name
    case "$name" in
        androidx.*|com.google.android.material.*|com.google.android.gms.*|com.google.firebase.*) cp "$1" "$T/aar/$name.aar" ;;
        *) java -cp "$JETIFIER_CP" build/Jetify.java "$1" "$T/aar/$name.aar" ;;
    esac
    mkdir -p "$dir" && (cd "$dir" && jar xf "../$name.aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$OLDPWD/$j"); fi
    done
}
for f in $T/aars/*.aar; do unpack "$f" $T/classes; done
for f in $T/aars-test/*.aar; do unpack "$f" $T/test-classes; done
RES=() PKGS=()
for d in $T/aar/*/; do
    if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then continue; fi
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
    --custom-package com.welroza.akramedia --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
