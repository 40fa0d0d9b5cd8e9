#!/bin/bash
# Run by Maven (exec-maven-plugin) with the JDK's home as $1. Unpacks the AARs that Maven copied to
# target/aars, links the app's and their resources with Debian's aapt into R and target/app.apk
# (the resource apk that Robolectric reads), and builds stubs/keys.c into target/native/libkeys.so.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/native $t/generated-sources/r
packages=() res=()
for aar in $(find $t/aars -name '*.aar' | sort); do
    d=$t/aar/$(basename $aar .aar)
    unzip -qo $aar -d $d
    case $aar in */androidx/test/*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $classes
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
    [ -d $d/res ] || continue
    res+=(-S $d/res)
    # aapt v1 misreads three things in AAR resources.
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find $d/res -name '*.xml' -not -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/app.apk
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" stubs/keys.c -o $t/native/libkeys.so
