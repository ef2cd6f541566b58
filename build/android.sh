#!/usr/bin/env bash
# Android steps that Maven has no plugin for: put the classes of every AAR dependency on the
# class path and run Debian's aapt over the manifest and all res/ folders (R.java + resource package).
# Called by pom.xml in generate-sources with the build directory as $1.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
packages=com.lansano.app.android:com.lansano.kuaiwenys
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  case $(basename "$dir") in
    androidx.test*) dest=$target/test-aar-classes ;;
    *) dest=$target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # META-INF stays: Kotlin finds a library's top-level functions through its .kotlin_module file
    [ ! -f "$jar" ] || unzip -qq -o "$jar" -d "$dest"
  done
  # androidx.core's res clashes with support-compat's; the app uses the support library's.
  case $(basename "$dir") in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$fw" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
