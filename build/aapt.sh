#!/usr/bin/env bash
# Compile Android resources with aapt v1 (Debian package "aapt") for a Maven build.
#  - copies each unpacked AAR's res/ into a work dir and applies five aapt-v1 fixes
#    (aapt2-only syntax found in AndroidX/Material AARs):
#      1. top-level <id name="x"/>                 -> <item type="id" name="x"/>
#         (lifecycle-runtime/-viewmodel 2.3.x, savedstate 1.1.x)
#      2. <attr name="android:foo" format="..."/>   -> <attr name="android:foo"/>
#         (constraintlayout 2.x re-declares formats of framework attrs: "already defined")
#      3. every @+id/name used in library res is pre-declared in one ids.xml
#         (material 1.3+ layouts reference @id/x before the file that creates it)
#      4. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
#         ("Fraction types not allowed"; material 1.6+; aapt2 stores the same fraction value)
#      5. aapt2 <macro>s inlined (material 1.9+: "Found tag macro where item is expected")
#  - generates R.java for the app package and, via --extra-packages, for every library
#    package whose classes.jar actually references its R class
#  - packages resources.ap_ (resources.arsc + compiled XML + manifest + assets)
set -euo pipefail

AAPT=aapt
I_ARGS=()
MANIFEST= ; RES= ; ASSETS= ; AARS= ; WORK= ; GEN= ; OUT= ; FWEXT= ; FIXES=on
while [ $# -gt 0 ]; do
  case "$1" in
    --aapt) AAPT=$2;; --framework) I_ARGS+=(-I "$2");; --manifest) MANIFEST=$2;;   # --framework: repeatable
    --res) RES=$2;; --assets) ASSETS=$2;; --aars) AARS=$2;; --work) WORK=$2;;
    --gen) GEN=$2;; --out) OUT=$2;;
    --framework-ext) FWEXT=$2;;   # optional: dir with AndroidManifest.xml (package="android") + res/
    --fixes) FIXES=$2;;           # "off": feed library res to aapt exactly as shipped
    *) echo "aapt.sh: unknown argument $1" >&2; exit 2;;
  esac
  shift 2
done

[ ${#I_ARGS[@]} -gt 0 ] || I_ARGS=(-I /usr/share/android-framework-res/framework-res.apk)
rm -rf "$WORK" "$GEN"
mkdir -p "$WORK" "$GEN" "$(dirname "$OUT")"

# Optional "framework extension": newer (API 30+) framework attrs/colors that libraries reference
# but Debian's API-29 framework-res.apk lacks, declared at their real ids (values/public.xml,
# ids taken from android-all's android.R$attr etc.) and built as a second package "android"
# (aapt -x = package id 0x01). aapt merges it into the android package group.
if [ -n "$FWEXT" ]; then
  "$AAPT" package -f -x -M "$FWEXT/AndroidManifest.xml" -S "$FWEXT/res" -F "$WORK/framework-ext.apk"
  I_ARGS+=(-I "$WORK/framework-ext.apk")
fi

S_ARGS=()
[ -n "$RES" ] && [ -d "$RES" ] && S_ARGS+=(-S "$RES")        # app resources win (first -S)
EXTRA_PKGS=()

shopt -s nullglob
for dir in "$AARS"/*/; do                       # one exploded AAR per directory
  dir=${dir%/}
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$WORK/$name"
    [ "$FIXES" = off ] || find "$WORK/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[A-Za-z0-9_]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[A-Za-z0-9_]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    S_ARGS+=(-S "$WORK/$name")
  fi
  # R class only for packages whose code references it (aapt v1 writes the FULL R into each)
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ]; then
    refs=$( { unzip -p "$dir/classes.jar" '*.class' 2>/dev/null || true; } | grep -ac "${pkg//.//}/R\\$" || true)
    if [ "${refs:-0}" -gt 0 ]; then EXTRA_PKGS+=("$pkg"); fi
  fi
done

# fix 5: inline aapt2-only <macro name="m">value</macro> at every @macro/m, then drop the
# <macro> elements (material 1.9+). perl is part of every Debian system (perl-base).
if [ "$FIXES" != off ] && grep -rqs '<macro ' "$WORK" --include='*.xml'; then
  perl -e '
    use File::Find; my (%m, @f);
    find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $m{$1} = $2 } }
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
      $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
      $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\n?}{}sg;
      if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w } }' "$WORK"
fi

# fix 3: declare every library @+id up front
if [ "$FIXES" != off ]; then
mkdir -p "$WORK/zz-aapt1-ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$WORK" --include='*.xml' </dev/null || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$WORK/zz-aapt1-ids/values/aapt1_ids.xml"
S_ARGS+=(-S "$WORK/zz-aapt1-ids")
fi

A_ARGS=()
[ -n "$ASSETS" ] && [ -d "$ASSETS" ] && A_ARGS+=(-A "$ASSETS")
X_ARGS=()
if [ ${#EXTRA_PKGS[@]} -gt 0 ]; then
  X_ARGS+=(--extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")")
fi

# aapt warns once per library value that uses android:lStar (an API 31 attribute that the
# extension above declares): those lines are dropped, everything else is shown.
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  "${I_ARGS[@]}" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" "${X_ARGS[@]}" \
  -F "$OUT" 2> >(grep -vE 'is beyond type entryCount|is larger than entry count|Package not found for resource #01010647' >&2)
